/*
 * Builds and runs a 2D particle emitter whose particles live as siblings of the emitter under its
 * parent node. Setters store tuning values, scaling per-unit rates by 0.001 and lifespans by 1000.
 * On each m_update the emitter turns elapsed time into a particle count and takes particles from a
 * pool, or creates them. It then randomizes them through m_prepareParticle and places them.
 * Particles hand themselves back through m_recycleParticle, and the pool may be shared with other
 * emitters. A parent must be set before m_cacheParticles or m_update emits anything.
 */
package com.valritor.collapse;

class bb_particles_Emitter extends bb_node2d_Node2d {
	/**
	 * Counts emissions only while f_maxEmittedParticles is positive; reaching that limit switches
	 * f_emitting off for good.
	 */
	int f_emittedParticleCount = 0;
	boolean f_emitting = false;
	bb_graphics_Image f_particleImage = null;
	float f_particleWidth = .0f;
	float f_particleHeight = .0f;
	/**
	 * Lifespan in dt units; m_setParticleLifespan multiplies its argument by 1000, so the default
	 * 10000 matches a lifespan of 10.
	 */
	int f__particleLife = 0;
	float f_particleAlpha = .0f;
	/**
	 * Particles per dt unit; the default 0.01 equals m_setEmissionRate(10, 0).
	 */
	float f__emissionRate = .0f;
	/**
	 * Holds hidden particles ready for reuse; when shared, particles owned by other emitters can
	 * be handed to this one.
	 */
	bb_collections_ArrayList12 f__particlePool = null;
	bb_node2d_Node2d f_pinToNode = null;
	float f_sizeVarRelative = .0f;
	float f__fadeRate = .0f;
	float f__fadeRateVar = .0f;
	float f__emissionRateVar = .0f;
	int f_maxEmittedParticles = 0;
	float f_emissionAngleVar = .0f;
	float f__particleSpeed = .0f;
	float f__speedVar = .0f;
	float f__particleAngularVelocity = .0f;
	float f__angularVelocityVar = .0f;
	float f__particleGrowthX = .0f;
	float f__particleGrowthY = .0f;
	int f__lifeVar = 0;
	float f_particleAngleVar = .0f;
	int f_maxLiveParticles = 0;
	int f_liveParticleCount = 0;
	/**
	 * Accumulates dt until at least one whole particle is due, then resets to zero, dropping any
	 * fractional remainder.
	 */
	int f__timeSinceLastEmittedParticle = 0;
	float f_particleAngle = .0f;
	float f_alphaVar = .0f;
	float f_emissionAngle = .0f;
	float f__gravityX = .0f;
	float f__gravityY = .0f;
	float f__friction = .0f;
	float f_emissionDistance = .0f;
	float f_distanceVar = .0f;
	
	public bb_particles_Emitter() {
	}
	
	/**
	 * Starts hidden, so the emitter node itself is never drawn, and uses the image's size as the
	 * particle size. A null pool gives this emitter its own private pool.
	 */
	public bb_particles_Emitter g_new(bb_graphics_Image t_image,bb_collections_ArrayList12 t_particlePool,bb_node2d_Node2d t_pinToNode) {
		super.g_new();
		m_visible2(false);
		f_particleImage = t_image;
		f_particleWidth = t_image.m_Width();
		f_particleHeight = t_image.m_Height();
		f__particleLife = 10000;
		f_particleAlpha = 1.0f;
		f__emissionRate = 0.01f;
		if(t_particlePool != null) {
			f__particlePool = t_particlePool;
		} else {
			f__particlePool = new bb_collections_ArrayList12().g_new();
		}
		f_pinToNode = t_pinToNode;
		return this;
	}
	
	public bb_particles_Emitter g_new2() {
		super.g_new();
		return this;
	}
	
	/**
	 * The relative variation scales both sides together, e.g. 0.25 gives a scale between 0.75 and
	 * 1.25 of t_size.
	 */
	public void m_setParticleSize(float t_size,float t_variationRelative) {
		f_particleWidth = t_size;
		f_particleHeight = t_size;
		f_sizeVarRelative = t_variationRelative;
	}
	
	public void m_setFadeRate(float t_rate,float t_variance) {
		// Stored per dt unit and added to alpha every update, so a negative rate fades particles
		// out.
		f__fadeRate = t_rate * 0.001f;
		f__fadeRateVar = t_variance * 0.001f;
	}
	
	public void m_setEmissionRate(float t_rate,float t_variance) {
		f__emissionRate = t_rate * 0.001f;
		f__emissionRateVar = t_variance * 0.001f;
	}
	
	public void m_setParticleSpeed(float t_speed,float t_variance) {
		f__particleSpeed = t_speed * 0.001f;
		f__speedVar = t_variance * 0.001f;
	}
	
	public void m_setParticleAngularVelocity(float t_velocity,float t_variance) {
		f__particleAngularVelocity = t_velocity * 0.001f;
		f__angularVelocityVar = t_variance * 0.001f;
	}
	
	public void m_setParticleGrowthRate(float t_rateX,float t_rateY) {
		f__particleGrowthX = t_rateX * 0.001f;
		f__particleGrowthY = t_rateY * 0.001f;
	}
	
	public void m_setParticleGrowthRate2(float t_rate) {
		m_setParticleGrowthRate(t_rate,t_rate);
	}
	
	public void m_setParticleLifespan(float t_lifespan,float t_variance) {
		f__particleLife = (int)(1000.0f * t_lifespan);
		f__lifeVar = (int)(1000.0f * t_variance);
	}
	
	@Override
	public bb_node2d_Node2d m_parent2() {
		return super.m_parent2();
	}
	
	/**
	 * Before changing parent, detaches every particle of this emitter from the old parent so none
	 * stay behind. Each one is also taken out of the pool, and visible ones are removed from the
	 * live count.
	 */
	@Override
	public void m_parent(bb_node2d_Node2d t_newParent) {
		if(m_parent2() != null) {
			for(int t_i = 0;t_i < m_parent2().f_children.m_Size();t_i = t_i + 1) {
				bb_node2d_Node2d t_child = m_parent2().f_children.m_Get(t_i);
				bb_particles_Particle t_particle = t_child instanceof bb_particles_Particle ? (bb_particles_Particle)t_child : null;
				if(t_particle != null && t_particle.f_emitter == this) {
					m_parent2().m_removeChild(t_particle);
					if(t_particle.m_visible()) {
						f_liveParticleCount -= 1;
					}
					f__particlePool.m_Remove4(t_particle);
					t_particle.f_emitter = null;
					// Steps the index back so the child moved into the removed slot is still
					// checked.
					t_i -= 1;
				}
			}
		}
		super.m_parent(t_newParent);
	}
	
	/**
	 * Preallocates hidden particles at the emitter's z order so later emission can take them from
	 * the pool instead of creating them.
	 */
	public void m_cacheParticles(int t_count) {
		for(int t_i = 0;t_i < t_count;t_i = t_i + 1) {
			bb_particles_Particle t_particle = (new bb_particles_Particle().g_new(f_particleImage,this));
			t_particle.m_visible2(false);
			m_parent2().m_addChild2(t_particle,m_zOrder());
			f__particlePool.m_Add11(t_particle);
		}
	}
	
	/**
	 * Spreads a value around zero: one minus the random draw, times the magnitude; a draw of 0.5
	 * with magnitude 4 gives 2, a draw of 1.5 gives -2.
	 */
	public static float g_getVar(float t_magnitude) {
		return (1.0f - bb_random.bb_random_Rnd3(2.0f)) * t_magnitude;
	}
	
	public void m_prepareParticle(bb_particles_Particle t_particle) {
		// Size, lifespan, angle, spin, alpha, fade and speed each get an independent random
		// deviation around their base value.
		float t_particleScale = 1.0f + bb_particles_Emitter.g_getVar(f_sizeVarRelative);
		t_particle.m_setSize(f_particleWidth * t_particleScale,f_particleHeight * t_particleScale,true,true);
		t_particle.f_growthX = f__particleGrowthX;
		t_particle.f_growthY = f__particleGrowthY;
		t_particle.f_elapsed = 0;
		t_particle.f_lifeSpan = (int)(((float)f__particleLife) + bb_particles_Emitter.g_getVar((float)f__lifeVar));
		t_particle.m_setAngle(m_angle() + f_particleAngle + bb_particles_Emitter.g_getVar(f_particleAngleVar));
		t_particle.f_angularVelocity = f__particleAngularVelocity + bb_particles_Emitter.g_getVar(f__angularVelocityVar);
		t_particle.m_setAlpha(f_particleAlpha + bb_particles_Emitter.g_getVar(f_alphaVar),true);
		t_particle.f_fadeRate = f__fadeRate + bb_particles_Emitter.g_getVar(f__fadeRateVar);
		// Angles are degrees relative to the emitter's own angle, turned to radians through D2R.
		float t_launchAngle = m_angle() + f_emissionAngle + bb_particles_Emitter.g_getVar(f_emissionAngleVar);
		float t_launchVelocity = f__particleSpeed + bb_particles_Emitter.g_getVar(f__speedVar);
		t_particle.f_speed.f_x = (float)Math.cos(bb_std_lang.D2R * t_launchAngle) * t_launchVelocity;
		// The y component is negated so a 90-degree launch moves toward smaller y, matching the
		// position offset in m_update; angle 0 with speed 0.1 gives velocity (0.1, 0).
		t_particle.f_speed.f_y = -t_launchVelocity * (float)Math.sin(bb_std_lang.D2R * t_launchAngle);
		t_particle.f_accelX = f__gravityX;
		t_particle.f_accelY = f__gravityY;
		t_particle.f_friction = f__friction;
	}
	
	@Override
	public void m_update(int t_dt) {
		super.m_update(t_dt);
		// Emission pauses while the live count is at the cap; a cap of zero or below means no cap.
		if(f_emitting && (f_maxLiveParticles <= 0 || f_liveParticleCount < f_maxLiveParticles)) {
			if(f_maxEmittedParticles > 0 && f_emittedParticleCount >= f_maxEmittedParticles) {
				f_emitting = false;
			} else {
				f__timeSinceLastEmittedParticle += t_dt;
				float t_rate = f__emissionRate + bb_particles_Emitter.g_getVar(f__emissionRateVar);
				// The rate is re-randomized each frame; with 250 accumulated and rate 0.01 the
				// count is 2, while 50 at that rate gives 0 and keeps accumulating.
				int t_newParticlesCount = (int)((float)f__timeSinceLastEmittedParticle * t_rate);
				if(t_newParticlesCount > 0) {
					f__timeSinceLastEmittedParticle = 0;
					int t_i = 0;
					while(t_i < t_newParticlesCount) {
						bb_particles_Particle t_particle = null;
						if(f__particlePool.m_Size() > 0) {
							t_particle = f__particlePool.m_RemoveLast();
							t_particle.f_emitter = this;
							t_particle.m_visible2(true);
							// A shared pool may hand over a particle of another parent or z order.
							if(t_particle.m_parent2() != m_parent2() || t_particle.m_zOrder() != m_zOrder()) {
								t_particle.m_parent2().m_removeChild(t_particle);
								m_parent2().m_addChild2(t_particle,m_zOrder());
							}
						} else {
							t_particle = (new bb_particles_Particle().g_new(f_particleImage,this));
							m_parent2().m_addChild2(t_particle,m_zOrder());
						}
						m_prepareParticle(t_particle);
						// With zero distance particles start at the emitter; otherwise they are
						// offset by a random distance along emissionAngle plus its variation,
						// without the emitter's own angle.
						if(f_emissionDistance == 0.0f) {
							t_particle.m_setPosition(m_x(),m_y());
						} else {
							float t_d = f_emissionDistance + bb_particles_Emitter.g_getVar(f_distanceVar);
							float t_a = f_emissionAngle + bb_particles_Emitter.g_getVar(f_emissionAngleVar);
							t_particle.m_setPosition(m_x() + (float)Math.cos(bb_std_lang.D2R * t_a) * t_d,m_y() - (float)Math.sin(bb_std_lang.D2R * t_a) * t_d);
						}
						f_liveParticleCount += 1;
						if(f_maxEmittedParticles > 0) {
							f_emittedParticleCount += 1;
							if(f_emittedParticleCount >= f_maxEmittedParticles) {
								f_emitting = false;
								// Stops mid-batch so the total never exceeds
								// f_maxEmittedParticles.
								break;
							}
						}
						if(f_maxLiveParticles > 0 && f_liveParticleCount >= f_maxLiveParticles) {
							break;
						}
						t_i += 1;
					}
				}
			}
		}
	}
	
	/**
	 * Called by a retiring particle, which has already hidden itself and stays a child of its
	 * parent so it can be reused in place.
	 */
	public void m_recycleParticle(bb_particles_Particle t_particle) {
		f__particlePool.m_Add11(t_particle);
		f_liveParticleCount -= 1;
		t_particle.f_emitter = null;
	}
}
