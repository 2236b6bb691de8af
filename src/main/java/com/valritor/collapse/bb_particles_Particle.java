/*
 * Moves and animates one emitted sprite per update, only while it is visible. Each update ages it,
 * then applies growth, spin, fade, acceleration and friction before moving it by speed times dt.
 * It retires through its emitter when its lifespan is exceeded or its size or alpha would drop to
 * zero or below. The emitter sets all motion fields in m_prepareParticle, and retiring needs
 * f_emitter to be set.
 */
package com.valritor.collapse;

class bb_particles_Particle extends bb_sprite_Sprite {
	bb_particles_Emitter f_emitter = null;
	float f_growthX = .0f;
	float f_growthY = .0f;
	int f_elapsed = 0;
	int f_lifeSpan = 0;
	float f_angularVelocity = .0f;
	float f_fadeRate = .0f;
	float f_accelX = .0f;
	float f_accelY = .0f;
	float f_friction = .0f;
	
	public bb_particles_Particle() {
	}
	
	public bb_particles_Particle g_new(bb_graphics_Image t_image,bb_particles_Emitter t_emitter) {
		super.g_new(t_image);
		f_emitter = t_emitter;
		return this;
	}
	
	public bb_particles_Particle g_new2() {
		super.g_new3();
		return this;
	}
	
	public void m_retire() {
		m_visible2(false);
		f_emitter.m_recycleParticle(this);
	}
	
	@Override
	public void m_update(int t_dt) {
		super.m_update(t_dt);
		if(m_visible()) {
			f_elapsed += t_dt;
			// Lifespan ends strictly after f_lifeSpan, so a particle with lifespan 0 still lives
			// through its first update's dt.
			if(f_elapsed > f_lifeSpan) {
				m_retire();
			} else {
				if(f_growthX != 0.0f || f_growthY != 0.0f) {
					float t_sizeX = m_width() + f_growthX * (float)t_dt;
					float t_sizeY = m_height() + f_growthY * (float)t_dt;
					if(t_sizeX <= 0.0f || t_sizeY <= 0.0f) {
						m_retire();
						return;
					} else {
						m_setSize(t_sizeX,t_sizeY,true,true);
					}
				}
				if(f_angularVelocity != 0.0f) {
					m_setAngle(m_angle() + f_angularVelocity * (float)t_dt);
				}
				if(f_fadeRate != 0.0f) {
					float t_opacity = m_alpha() + f_fadeRate * (float)t_dt;
					if(t_opacity <= 0.0f) {
						m_retire();
						return;
					} else {
						m_setAlpha(t_opacity,true);
					}
				}
				f_speed.f_x += f_accelX * (float)t_dt;
				f_speed.f_y += f_accelY * (float)t_dt;
				if(f_friction > 0.0f) {
					// Damping proportional to speed and dt: friction 0.001 over dt 16 removes 1.6%
					// of each velocity component.
					f_speed.f_x -= f_friction * f_speed.f_x * (float)t_dt;
					f_speed.f_y -= f_friction * f_speed.f_y * (float)t_dt;
				}
				m_setPosition(m_x() + f_speed.f_x * (float)t_dt,m_y() + f_speed.f_y * (float)t_dt);
			}
		}
	}
}
